package app.playcore;

import android.util.Log;

import java.util.Locale;

/** Play Core's logger: formats a message and logs it under the PlayCore tag, prefixed by its name. */
public final class PlayLogger
{
  public final String name;

  public PlayLogger(String name)
  {
    this.name = name;
  }

  public final void log(int priority, String format, Object[] args)
  {
    // Nothing is formatted unless PlayCore is loggable at this priority; Locale.US keeps number
    // formats identical on every device.
    if (Log.isLoggable("PlayCore", priority)) {
      Log.println(priority, "PlayCore", name + " : " + String.format(Locale.US, format, args));
    }
  }
}
