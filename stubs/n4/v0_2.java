// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

// Holds one part of the consent component.
public class v0_2<T> {
    private final T value;

    public v0_2(T value) {
        this.value = value;
    }

    public T a_3() {
        return value;
    }
}
