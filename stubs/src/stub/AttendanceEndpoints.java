/*
 * Stand-in endpoints of the attendance jobs (part of the stubs/ stand-in server).
 */
package stub;

class AttendanceEndpoints {

	static void register(StubServer server) {
	}
}
