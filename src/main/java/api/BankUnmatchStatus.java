package api;

import java.io.Serializable;

/**
 * The result of unmatching a bank transaction, handed back to the screen in the result bundle.
 */
public class BankUnmatchStatus implements Serializable {
    public final int status;

    public BankUnmatchStatus(int status) {
        this.status = status;
    }
}
