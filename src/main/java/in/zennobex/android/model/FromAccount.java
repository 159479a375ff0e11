/*
 * Process-wide single instance holding one boolean; it starts true and stays true until a caller
 * sets it false.
 */
package in.zennobex.android.model;

/**
 * Singleton flag telling whether the user came from the account page
 */
public class FromAccount {

  private static FromAccount instance;

  private boolean isCameFromAccount;

  private FromAccount() {
    isCameFromAccount = true;
  }

  /**
   * Synchronized so threads racing on first use still share one instance.
   */
  public static synchronized FromAccount getInstance() {
    if (instance == null) {
      instance = new FromAccount();
    }
    return instance;
  }


  public boolean getCameFromAccount(){
    return isCameFromAccount;
  }

  public void setCameFromAccount(boolean isCameFromAccount) {
    this.isCameFromAccount = isCameFromAccount;
  }

}
