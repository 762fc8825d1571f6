/*
 * BroadcastReceiver that passes each intent it receives straight to its IntentListener, dropping
 * the Context; the listener alone decides what happens next.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.playcore.IntentListener;

/** Forwards every received intent to a listener. */
public final class ReceiverForward extends BroadcastReceiver
{
  public final IntentListener listener;

  public ReceiverForward(IntentListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    listener.onIntent(intent);
  }
}
