/*
 * Stand-in endpoints of the beneficiary (SBM) jobs (part of the stubs/ stand-in server).
 */
package stub;

class BeneficiaryEndpoints {

	static void register(StubServer server) {
	}
}
