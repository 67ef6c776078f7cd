/*
 * Encrypts a mixed Chinese and English string, decrypts it back, then decrypts the marked section
 * of a message in place with replaceDecrypt.
 */
import com.soldanix.esb.util.EncryptManager;

public class Example {
	public static void main(String[] args) {
		String key = "esb-key";
		String text = "订单 Order 42";
		String encrypted = EncryptManager.tripleDESEncrypt(text, key);
		System.out.println("encrypted: " + encrypted);
		System.out.println("decrypted: " + EncryptManager.tripleDESDecrypt(encrypted, key));
		// The marker is dropped and the letters after it become the plaintext, while the following
		// [/name] is kept.
		String message = "<id>7</id><name>[_Encrypt_]" + encrypted + "[/name]";
		System.out.println("replaced:  " + EncryptManager.replaceDecrypt(message, key));
	}
}
