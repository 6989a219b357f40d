package app.startup.process;

import android.content.Context;

/**
 * Names the app's main and sub process and the start-up work each of them runs.
 */
public class ProcessConfig {

	public final Process mainProcess;

	public final Process subProcess;

	public ProcessConfig(Process mainProcess, Process subProcess) {
		this.mainProcess = mainProcess;
		this.subProcess = subProcess;
	}

	public interface Work {
		void run(Context context);
	}

	public static class Process {

		public final String processName;

		public final Work work;

		public Process(String processName, Work work) {
			this.processName = processName;
			this.work = work;
		}
	}
}
