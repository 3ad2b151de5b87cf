/*
 * Gives BaseFragment a second name; both refer to one class.
 */
package com.selralin.weiqinglv.base

typealias BaseContentFragment = BaseFragment
