/*
 * Declares an empty public class with no fields or methods.
 */
package com.lantetix.shanghu.pdbiz;

public class PDBiz {

}
