package com.selralin.weiqinglv

typealias ViewIds = R.id
