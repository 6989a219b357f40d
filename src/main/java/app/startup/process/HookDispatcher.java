package app.startup.process;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Runs the start-up work of the process that ProcessStarter matched: at once, or deferred to the
 * main looper's next turn.
 */
public class HookDispatcher {

	private static final HookDispatcher DISPATCHER = new HookDispatcher(false);

	private static final HookDispatcher DEFERRED_DISPATCHER = new HookDispatcher(true);

	private final boolean deferred;

	private HookDispatcher(boolean deferred) {
		this.deferred = deferred;
	}

	public static HookDispatcher getDispatcher() {
		return DISPATCHER;
	}

	public static HookDispatcher getDeferredDispatcher() {
		return DEFERRED_DISPATCHER;
	}

	public void startMain(Context context, ProcessConfig config) {
		run(context, config.mainProcess.work);
	}

	public void startSub(Context context, ProcessConfig config) {
		run(context, config.subProcess.work);
	}

	// Another process of this package has no work of its own.
	public void startDefault(Context context) {
		Log.i("HookDispatcher", "no start-up work for this process");
	}

	private void run(Context context, ProcessConfig.Work work) {
		if (deferred) {
			new Handler(Looper.getMainLooper()).post(() -> work.run(context));
		} else {
			work.run(context);
		}
	}
}
