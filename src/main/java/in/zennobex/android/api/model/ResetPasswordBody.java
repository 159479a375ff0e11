/*
 * Serializable body carrying a password and its confirmation as strings.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ResetPasswordBody implements Serializable {

	public String confirmPassword;
	public String password;
}
