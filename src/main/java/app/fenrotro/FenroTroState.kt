package app.fenrotro
import m5.*

import m5.A_2
import m5.b_2
import m5.n_2
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem

/**
 * Every field has a default, so FenroTroState() describes the dialog before any plans load or any
 * code is scanned.
 */
data class FenroTroState(
    val isShowProgressBar: b_2<*> = A_2.b,
    val title: String = "",
    val txtMessage: String = "",

    val countRemaining:Int = 5,
    val countDownTime:String = "",
    val isTimerFinish: Boolean = false,

    val expectedQrCode : String = "",
    val isQrCodeMatched :Boolean = false,
    val scanError : String = "",

    val isCameraEnabled : Boolean = false,
    val purchasePlansList: b_2<*> = A_2.b,
    val selectedPurchaseItem: FenroTroPurchaseDataItem? = null,
    val purchaseApiSuccessResponse: b_2<*> = A_2.b,
) : n_2
