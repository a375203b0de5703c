// Stand-in for the User Messaging Platform (consent), not served here: consent is kept on the device.
package n4;

// A consent form.
public class m_2 {
}
