/*
 * Keeps requests in pending until the first bind attempt answers, then runs all of them. From then
 * on each new request runs directly on the calling thread.
 */
package app.playcore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Binds a remote service on the first request and runs the requests once the bind has answered;
 * a request finds binder null when the bind failed or gave no binder.
 */
public final class ServiceConnector implements ServiceConnection
{
  public final Context context;
  public final Intent intent;
  public final ArrayList<Runnable> pending = new ArrayList<>();
  public IBinder binder;
  public boolean binding;
  public boolean answered;

  public ServiceConnector(Context context, Intent intent)
  {
    this.context = context;
    this.intent = intent;
  }

  public final void execute(Runnable request)
  {
    if (answered) {
      request.run();
      return;
    }
    pending.add(request);
    if (binding) {
      return;
    }
    // Set before binding so that requests arriving in the meantime only queue, and bindService is
    // called once.
    binding = true;
    boolean bound;
    try {
      bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    } catch (SecurityException e) {
      bound = false;
    }
    // A refused or forbidden bind answers at once with a null binder, so the queued requests still
    // run and can fail.
    if (!bound) {
      onServiceConnected(null, null);
    }
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service)
  {
    binder = service;
    answered = true;
    // The list is copied and cleared before anything runs. answered is already true, so a request
    // that calls execute runs directly instead of joining the list.
    ArrayList<Runnable> requests = new ArrayList<>(pending);
    pending.clear();
    for (Runnable request : requests) {
      request.run();
    }
  }

  @Override
  public final void onNullBinding(ComponentName name)
  {
    onServiceConnected(name, null);
  }

  @Override
  public final void onServiceDisconnected(ComponentName name)
  {
    // answered stays true, so later requests run straight away and find a null binder.
    binder = null;
  }
}
