package app.startup.process;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import me.weishu.reflection.Reflection;

public class ProcessStarter {

	public BufferedReader reader;

	public ProcessConfig config;

	public ProcessStarter(ProcessConfig config) {
		this.config = config;
	}

	public static void start(Context context, ProcessConfig config) {
		Reflection.unseal(context);

		ProcessStarter starter = new ProcessStarter(config);
		starter.dispatchProcess(context);
	}

	public static void startDeferred(Context context, ProcessConfig config) {
		Reflection.unseal(context);

		ProcessStarter starter = new ProcessStarter(config);
		starter.dispatchDeferred(context);
	}

	public final void dispatchProcess(Context context) {
		String cmdline = readCmdline();
		String packageName = context.getPackageName();
		// The first matching prefix wins. The sub name is tried before the main name, which it
		// usually extends ("pkg:sub"), and both before the package-name fallback; a process
		// matching none of them is not dispatched.
		if (cmdline.startsWith(config.subProcess.processName)) {
			HookDispatcher.getDispatcher().startSub(context, config);
		} else if (cmdline.startsWith(config.mainProcess.processName)) {
			HookDispatcher.getDispatcher().startMain(context, config);
		} else if (cmdline.startsWith(packageName)) {
			HookDispatcher.getDispatcher().startDefault(context);
		}
		// Releases the reader that readCmdline left open in the field.
		closeReader();
	}

	// Reads the current process name from /proc/self/cmdline
	public final String readCmdline() {
		try {
			reader = new BufferedReader(new FileReader(new File("/proc/self/cmdline")));
			// The cmdline arguments are NUL-separated with no newline, so readLine returns the
			// whole buffer and trim strips the trailing NUL characters.
			return reader.readLine().trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final void closeReader() {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			reader = null;
		}
	}

	/**
	 * Same process matching as dispatchProcess, but routed to the deferred dispatcher.
	 */
	public final void dispatchDeferred(Context context) {
		String cmdline = readCmdline();
		String packageName = context.getPackageName();
		if (cmdline.startsWith(config.subProcess.processName)) {
			HookDispatcher.getDeferredDispatcher().startSub(context, config);
		} else if (cmdline.startsWith(config.mainProcess.processName)) {
			HookDispatcher.getDeferredDispatcher().startMain(context, config);
		} else if (cmdline.startsWith(packageName)) {
			HookDispatcher.getDeferredDispatcher().startDefault(context);
		}
		closeReader();
	}

}
