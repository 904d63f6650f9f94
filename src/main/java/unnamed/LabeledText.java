/*
 * Holds a label, a value and a hint as three public, mutable strings.
 */
package unnamed;

public class LabeledText {
    public String value;
    public String label;
    public String hint;

    public LabeledText(String label, String value, String hint) {
        this.label = label;
        this.value = value;
        this.hint = hint;
    }
}
