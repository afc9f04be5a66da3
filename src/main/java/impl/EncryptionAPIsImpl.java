package impl;

import api.EncryptionAPIs;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class EncryptionAPIsImpl implements EncryptionAPIs {

	public static final void print(String str) {
		System.out.println(str);
	}

	/**
	 * 用于用户来从cardData中提取卡号相关的信息..
	 */
	@Override
	public String decodingStringforNo(String str) {
		print("解码:");
		print("cardNum:    " + str.substring(0, 11));
		str = str.substring(11);
		str = this.decodingString(str);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
		String timeString = dateFormat.format(new Date()).substring(0, 6);
		print("开始解码:");
		String imsiAddRandom = decodingString(this.chaunHaoMinusTime(str,
				timeString));
		print("imsiAddRandom解密:   " + imsiAddRandom);
		return imsiAddRandom;
	}

	public String decodingStringforToken(String str){
		print("cardNum is: "+str.substring(0,11));
		str=str.substring(11);
		str=decodingString(str);
		SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
		String timeString = df.format(new Date()).substring(0,6);
		String identity = chaunHaoMinusTime(str, timeString);
		System.out.print("token is: "+identity);
		return identity;
	}

	/**
	 * 用于生成cardData
	 */
	@Override
	public String codingStringForNo(String chuanHaoAndRandom, String timeString) {
		String chuanHaoAndTime = this.chuanHaoAddTime(chuanHaoAndRandom,
				timeString);
		print("date:\t\t\t\t\t" + "         " + timeString);
		print("chuanHaoAndTime：                " + chuanHaoAndTime);
		return encryptionString(chuanHaoAndTime);
	}

	/**
	 * 用于服务器验证imsiAddRandom
	 */
	@Override
	public String decodingStringforISMI(String imsiAddRandom, String random) {
		char[] strResult = new char[imsiAddRandom.length()];
		char[] imsiAddRandom1 = imsiAddRandom.toCharArray();
		char[] random1 = random.toCharArray();
		for (int i = 0; i < imsiAddRandom.length(); i++) {
			strResult[i] = lantetixMinus(imsiAddRandom1[i], random1[i]);
		}
		return String.valueOf(strResult);
	}

	/**
	 * 用于生成imsiAddRandom并加密
	 */
	@Override
	public String generateIMSIRANDOM(String imsi, String random) {
		char[] imsiAddRandom = new char[imsi.length()];
		char[] imsi1 = imsi.toCharArray();
		char[] random1 = random.toCharArray();
		if (imsi.length() == random.length()) {
			for (int i = 0; i < imsi.length(); i++) {
				imsiAddRandom[i] = lantetixPlus(imsi1[i], random1[i]);
			}
		} else
			System.out.println("ismi和random长度不一致");
		System.out.println("imsiAddRandom:" + String.valueOf(imsiAddRandom));
		char[] imsiAddRandom1 = encryptionString(
				String.valueOf(imsiAddRandom)).toCharArray();
		System.out.println("imsiAddRandom加密:"
				+ String.valueOf(imsiAddRandom1));
		return String.valueOf(imsiAddRandom1);
	}

	/**
	 * 卡号和时间进行合并
	 */
	public String chuanHaoAddTime(String str, String time) {
		int chuanHaoLength = str.length();
		char[] time1 = time.toCharArray();
		String strAndZero = str + "123456";
		char[] strAndZero1 = strAndZero.toCharArray();
		char[] tail = str.substring(chuanHaoLength - 6).toCharArray();
		char[] headTime = time.substring(0, 6).toCharArray();
		char[] headTimeAndTail = new char[6];
		for (int i = 0; i < 6; i++) {
			headTimeAndTail[i] = this.lantetixPlus(tail[i], headTime[i]);
		}
		for (int i = 0; i < 6; i++) {
			strAndZero1[chuanHaoLength - 6 + i] = headTimeAndTail[i];
		}
		for (int i = 0; i < 6; i++) {
			strAndZero1[chuanHaoLength + i] = time1[i + 6];
		}
		return String.valueOf(strAndZero1);
	}

	/**
	 * 用户用于提取卡号的功能
	 */
	public String chaunHaoMinusTime(String str, String time) {

		char[] str1 = str.toCharArray();
		char[] tail = str.substring(str.length() - 12, str.length() - 6)
				.toCharArray();
		char[] time1 = time.toCharArray();
		for (int i = 0; i < 6; i++) {
			str1[str.length() - 12 + i] = this.lantetixMinus(tail[i], time1[i]);
		}
		return String.valueOf(str1).substring(0, str.length() - 6);
	}

	/**
	 * 卡操运算（减）
	 */
	public char lantetixMinus(char a, char b) {
		return intToChar(this.charToInt(a) - this.charToInt(b));
	}

	/**
	 * 卡操运算（加）
	 */
	public char lantetixPlus(char a, char b) {
		return intToChar(this.charToInt(a) + this.charToInt(b));
	}

	/**
	 * 生成指定长度的随机数
	 */
	@Override
	public String generateRandom(int length) {
		Random random = new SecureRandom();
		String sRand = "";
		while (sRand.length() < length) {
			String rand = random.nextInt(100) + "";
			sRand += String.valueOf(rand);
		}
		return sRand.substring(0, length);
	}

	/**
	 * 随机更新random的值
	 */
	@Override
	public String generateRandom() {
		long millisLong = Math.round(new SecureRandom().nextDouble() * 999999998 + 100000000);
		String timeString = new SimpleDateFormat("HHssmm").format(new Date());
		String random = String.valueOf(millisLong) + timeString;
		return codingRandom(random);
	}

	/**
	 * 利用shuffle方法对random进行打散，利用异或方法进行加密（对随机数加密），再追加15个随机大写字母
	 */
	public static final String codingRandom(String str) {
		Map<Integer, Integer> shuffleOrder = new HashMap<Integer, Integer>();
		shuffleOrder.put(0, 14);
		shuffleOrder.put(1, 7);
		shuffleOrder.put(2, 9);
		shuffleOrder.put(3, 8);
		shuffleOrder.put(4, 11);
		shuffleOrder.put(5, 13);
		shuffleOrder.put(6, 12);
		char[] data = shuffle(str, shuffleOrder).toCharArray();
		for (int i = 0; i < data.length; i++) {
			data[i] = (char) (data[i] ^ 0x72);
		}
		StringBuffer buffer = new StringBuffer(new String(data));
		buffer.append(getRandomString(15));
		return new String(buffer);
	}

	/**
	 * 生成指定数量的字符  默认为大写字母
	 *
	 * @param num   数量
	 */
	public static String getRandomString(int num) {
		String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		Random random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < num; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	/**
	 * 按order中的位置对调字符，未对调的位置保留原字符
	 */
	public static final String shuffle(String str, Map<Integer, Integer> order) {
		char[] data = str.toCharArray();
		int size = str.length();
		char[] changeData = new char[size];

		for (int i = 0; i < size; i++) {
			if (order.containsKey(i)) {
				changeData[order.get(i)] = data[i];
				changeData[i] = data[order.get(i)];
			}
		}
		for (int i = 0; i < size; i++) {
			if (changeData[i] == '\u0000')
				changeData[i] = data[i];
		}
		return new String(changeData);
	}

	/**
	 * 此方法用于
	 * <ul>
	 * <li>对imsiAddRandom加密</li>
	 * <li>对卡号和时间合并加密</li>
	 * </ul>
	 * 
	 * @param str
	 *            需要加密的字符串
	 */
	public String encryptionString(String str) {
		int strLength = str.length();
		String head = str.substring(0, 10);
		String tail = str.substring(10, strLength);
		String headCoding = resetString(head);
		String tailCoding = resetString(tail);
		return tailCoding + headCoding;
	}

	/**
	 * 此方法用于解密cardData，是encryptionString的逆运算
	 * 
	 * @param str
	 *            需要解密字符串
	 */
	public String decodingString(String str) {
		int strLength = str.length();
		String tail = str.substring(strLength - 10, strLength);
		String head = str.substring(0, strLength - 10);
		String tailDecoding = resetString(tail);
		String heaDecoding = resetString(head);
		return tailDecoding + heaDecoding;
	}

	/**
	 * 用于：重新排列字符串
	 */
	public String resetString(String str) {
		int length = str.length();
		char[] str1 = str.toCharArray();
		char temp;
		if (length >= 10) {
			temp = str1[1];
			str1[1] = str1[3];
			str1[3] = temp;
			temp = str1[2];
			str1[2] = str1[5];
			str1[5] = temp;
			temp = str1[6];
			str1[6] = str1[9];
			str1[9] = temp;
			temp = str1[4];
			str1[4] = str1[7];
			str1[7] = temp;
			temp = str1[0];
			str1[0] = str1[8];
			str1[8] = temp;
		} else if (length < 10 && length >= 5) {
			temp = str1[1];
			str1[1] = str1[length - 1];
			str1[length - 1] = temp;
			temp = str1[0];
			str1[0] = str1[length - 2];
			str1[length - 2] = temp;
		} else if (2 < length && length < 5) {
			temp = str1[1];
			str1[1] = str1[length - 1];
			str1[length - 1] = temp;
		}
		return String.valueOf(str1);
	}

	/**
	 * 用于：把字符 0-9、A-Z 转为数值 0-35
	 */
	public int charToInt(char c) {
		int a;
		if (c > 64 && c < 91) {
			a = c - 55;
		} else
			a = c - 48;
		return a;

	}

	/**
	 * 用于：把数值 0-35 转为字符 0-9、A-Z
	 */
	public char intToChar(int c) {
		if (c > 9) {
			return (char) (c + 55);
		} else
			return (char) (c + 48);

	}

}
