/*
 * Runs decodingStringforToken on one fixed string, printing its card number and token.
 */
package impl;

public class Tesst {
	public static void print(String str){
		System.out.println(str);
	}
	public static void main(String[] args) {
		EncryptionAPIsImpl e=new EncryptionAPIsImpl();
		// The token it yields depends on today's date, taken as yyMMdd.
		e.decodingStringforToken("20160523277LHH4C9M593FEHJACGHGQ38175646AK54H8GFGF");
	}

}
