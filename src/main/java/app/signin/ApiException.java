package app.signin;

import com.google.android.gms.common.api.Status;

/**
 * Exception carrying a {@link Status}; its message is the status code followed by the status message.
 */
public class ApiException extends Exception
{
  @Deprecated
  public final Status status;

  public ApiException(Status status)
  {
    super(describe(status));
    this.status = status;
  }

  private static String describe(Status status)
  {
    int statusInt = status.getStatusCode();
    String statusMessage = status.getStatusMessage();

    // A null status message becomes empty, so the exception message is never "CODE: null".
    if (statusMessage == null)
    {
      statusMessage = "";
    }

    String message = String.valueOf(statusMessage);
    // For example, code 8 with message "fail" gives "8: fail".
    return statusInt + ": " + message;
  }
}
