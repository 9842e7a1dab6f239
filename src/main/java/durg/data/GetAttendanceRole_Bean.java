package durg.data;

/** One attendance row; the same data as GetAttendanceConsolidatedInside_Bean. */
public class GetAttendanceRole_Bean extends GetAttendanceConsolidatedInside_Bean {

	public String getEmpid() {
		return empId;
	}
}
