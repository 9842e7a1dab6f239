package durg.data;

/** One attendance photo: its time and image URL. */
public class GetAttendanceImagesRole_Bean {
	String time, beforeimage;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getBeforeimage() {
		return beforeimage;
	}

	public void setBeforeimage(String beforeimage) {
		this.beforeimage = beforeimage;
	}
}
