package com.selralin.weiqinglv.e

typealias BaseContentFragment = com.selralin.weiqinglv.c.BaseFragment
