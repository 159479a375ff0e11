package `in`.zennobex.android.hsplp.ui.viewmodel
