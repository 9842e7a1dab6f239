package durg.data;

/** One employee's row of the consolidated attendance report. */
public class GetAttendanceCosolidatedRole_Bean {
	String empId, name, date;

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
