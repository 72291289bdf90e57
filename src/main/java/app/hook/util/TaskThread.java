/*
 * Runs an Android Looper on its own thread and lets other threads queue work on it, optionally
 * blocking until that work has run.
 */
package app.hook.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TaskThread implements Runnable{

	public Handler handler = null;

	public Thread thread = null;
	
	public static HashMap<String,TaskEntry> taskMap=new HashMap<>();
	
	@Override
	public void run() {
	
		Looper.prepare();
		handler = new Handler(Looper.myLooper());
		// Restarts the loop after an escaping throwable, so the thread keeps serving its queue.
		for(;;)
		try{
			Looper.loop();
		}catch(Throwable e){
			ErrorLogger.log("TASK_THREAD_CRASH",e);
		}
	}
	
	/**
	 * handler is set only inside run, so run must already be executing. The queue runs tasks in
	 * order, so the flag task runs only after r finishes.
	 */
	public void postAndWait(Runnable r){
		handler.post(r);
		AtomicBoolean ab=new AtomicBoolean();
		ab.set(false);
		handler.post(new SetFlagTask(ab));
		while(!ab.get()){
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	public static class TaskEntry{
		public ArrayList items;
		public ListCallback callback;
	}
	public static interface ListCallback{
		public void onResult(ArrayList result);
	}
}
