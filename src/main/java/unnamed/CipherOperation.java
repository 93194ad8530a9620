/*
 * Contract for transforming one byte array in a given mode. It declares the checked exceptions
 * that setting up and running a javax.crypto cipher can throw, so callers must handle each of
 * them.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface CipherOperation {
  byte[] cryptBlock(int mode, byte[] input)
      throws InvalidAlgorithmParameterException,
          InvalidKeyException,
          NoSuchAlgorithmException,
          BadPaddingException,
          IllegalBlockSizeException,
          ShortBufferException;
}
