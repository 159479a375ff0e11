/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package in.zennobex.android.components.messagebar;

public class MessageBarTypes {
}
