package com.lantetix.shanghu.base;

/**
 * Base of the screens that GHSJSBActivity and XKSFActivity extend: the same as SwipBaseActivity.
 */
public abstract class BaseActivity extends SwipBaseActivity {
}
