/*
 * Contract for setting a payload reference and reading the payload back as a string.
 */
package unnamed;

public interface ResultHolder2 {
    void setPayload(PayloadRef payloadRef);

    String getPayload();
}
