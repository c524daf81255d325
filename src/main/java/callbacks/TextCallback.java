/*
 * Callback contract that receives one string through its onText method.
 */
package callbacks;

public interface TextCallback {
    void onText(String text);
}
