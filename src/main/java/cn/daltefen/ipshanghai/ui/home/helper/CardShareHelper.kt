/*
 * Routes a card's share info to one of three share helpers, chosen by the card's material type.
 * Types 1, 3 and 5 first set a width/height ratio and share type, and type 2 sets only the share
 * type. All four then go to the works helper, type 6 goes to the user share, and every other type
 * goes to the displayer.
 */
package cn.daltefen.ipshanghai.ui.home.helper

import androidx.fragment.app.FragmentManager
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.act.helper.ShareDisplayer
import cn.daltefen.ipshanghai.ui.work.helper.ShareWorksHelper

class CardShareHelper {

    /**
     * Each helper is built lazily, so a card routed elsewhere never constructs the others.
     */
    private val workShareHelper by lazy {
        ShareWorksHelper()
    }
    private val actShareHelper by lazy {
        ShareHelper()
    }

    private val actCardHelper by lazy {
        ShareDisplayer()
    }

    fun shareCard(body: CardBody, fragmentManager: FragmentManager) {
        // A card without share info is ignored, and no dialog opens.
        val shareInfo = body.shareInfo ?: return
        when (body.materialType) {
            1 -> {
                // These writes change the card's own shareInfo object, so the new ratio and type
                // remain on body after the call.
                shareInfo.width = 16
                shareInfo.height = 9
                shareInfo.shareType = 2
                workShareHelper.share(shareInfo, fragmentManager)
            }
            2 -> {
                // Width and height are left as the card already had them.
                shareInfo.shareType = 1
                workShareHelper.share(shareInfo, fragmentManager)
            }
            3 -> {
                shareInfo.width = 1
                shareInfo.height = 1
                shareInfo.shareType = 3
                workShareHelper.share(shareInfo, fragmentManager)
            }
            5 -> {
                shareInfo.width = 16
                shareInfo.height = 9
                shareInfo.shareType = 4
                workShareHelper.share(shareInfo, fragmentManager)
            }
            6 -> {
                actShareHelper.shareUser(shareInfo, fragmentManager)
            }
            else -> {
                // Any type not matched above, such as 4 or 7, reaches the displayer with its
                // fields unchanged.
                actCardHelper.show(shareInfo, fragmentManager)
            }
        }
    }
}
