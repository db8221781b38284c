package binder

import android.view.LayoutInflater
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.databinding.LayoutRecommendedInformationBinding
import cn.daltefen.ipshanghai.utils.ImageLoader

/**
 * One row of the community header's recommended people or organizations: avatar and name.
 */
object RecommendedInformationBinder {

    fun create(inflater: LayoutInflater, body: OrganizationBody): LayoutRecommendedInformationBinding {
        val binding = LayoutRecommendedInformationBinding.inflate(inflater)
        ImageLoader.load(body.headImg.orEmpty(), binding.imgUserHead)
        binding.txtName.text = body.nickName
        return binding
    }
}
