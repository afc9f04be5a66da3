package com.lantetix.shanghu.pdbiz;

/**
 * Named by PDView; nothing fills or reads it yet.
 */
public class KCXBean {
}
