/*
 * Stand-in endpoints of the water source jobs (part of the stubs/ stand-in server).
 */
package stub;

class WaterSourceEndpoints {

	static void register(StubServer server) {
	}
}
