package com.bravator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Starts the stand-in server once and points the app at it; waits for the app's background work. */
final class StandIn {

	private static StubServer server;

	static synchronized StubServer server() throws Exception {
		if (server == null) {
			server = StubServer.start(0);
			System.setProperty("durg.host", server.baseUrl());
		}
		return server;
	}

	/** Runs the main looper, its clock keeping pace, until the condition holds (AsyncTasks run on real threads). */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}
}
