package api;

/**
 * Coding and decoding of card data (card number, imsi and random), as implemented by
 * impl.EncryptionAPIsImpl.
 */
public interface EncryptionAPIs {

	String decodingStringforNo(String str);

	String codingStringForNo(String chuanHaoAndRandom, String timeString);

	String decodingStringforISMI(String imsiAddRandom, String random);

	String generateIMSIRANDOM(String imsi, String random);

	String generateRandom(int length);

	/**
	 * Unlike generateRandom(int), the length of the result is left to the implementation.
	 */
	String generateRandom();
}
