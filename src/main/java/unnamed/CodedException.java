/*
 * Checked exception that carries an integer code. The constructor taking a message and a cause
 * sets the code to 1.
 */
package unnamed;

public class CodedException extends Exception
{
    public final int code;

    /**
     * The constructor with only a code leaves the message null.
     */
    public CodedException(int code) {
        this.code = code;
    }

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CodedException(String message, Throwable cause) {
        super(message, cause);
        this.code = 1;
    }
}
