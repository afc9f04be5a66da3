/*
 * Plain stand-in for the Gprinter SDK's result codes (com.gprinter.command.GpCom; not served).
 */
package com.gprinter.command;

public class GpCom {

    public enum ERROR_CODE {
        SUCCESS, FAILED, TIMEOUT, INVALID_DEVICE_PARAMETERS, DEVICE_ALREADY_OPEN, INVALID_PORT_NUMBER
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "成功";
            case TIMEOUT:
                return "超时";
            case DEVICE_ALREADY_OPEN:
                return "端口已打开";
            default:
                return "打印失败";
        }
    }
}
