/*
 * Plain stand-in for the Gprinter SDK's label commands (com.gprinter.command.LabelCommand; not
 * served): only the pins that EscCommand.addGeneratePlus takes.
 */
package com.gprinter.command;

public class LabelCommand {

    /** Output pin 2 or 5 of the cash drawer connector. */
    public enum FOOT {
        F2, F5
    }
}
