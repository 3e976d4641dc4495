/*
 * Single callback that hands the implementer a language given as a String.
 */
package view.callback;

public interface MessageView {
    void setLanguage(String m);
}
