// Stand-in for Yandex Metrica 1.2 NetworkThread: runs the queued network tasks one after another until quit.
package com.yandex.metrica;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class NetworkThread extends Thread {
	private final BlockingQueue<NetworkTask> tasks = new LinkedBlockingQueue<NetworkTask>();
	private volatile boolean running = true;

	void addTask(NetworkTask task) {
		if (!tasks.contains(task))
			tasks.add(task);
	}

	void quit() {
		running = false;
		interrupt();
	}

	@Override
	public void run() {
		try {
			while (running) {
				NetworkTask task = tasks.take();
				if (task.execute())
					task.handleResponse();
			}
		} catch (InterruptedException e) {
		}
	}
}
