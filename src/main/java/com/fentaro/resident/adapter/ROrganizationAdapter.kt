/*
 * Binds organization rows with name, house and resident counts. The street group and the
 * organization type label are mutually exclusive: street rows show the group, all other rows show
 * the type label.
 */
package com.fentaro.resident.adapter

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.resident.R
import com.fentaro.resident.bean.ROrganizationBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ROrganizationAdapter : LoadMoreAdapter<ROrganizationBean>(R.layout.r_item_organization) {

    override fun convert(holder: BaseViewHolder, item: ROrganizationBean) {
        with(item) {
            holder.setText(R.id.tv_name, organizationName)
                .setText(R.id.tv_house_number, houseCount)
                .setText(R.id.tv_resident_number, residentCount)
                .setGone(R.id.group_street, !isStreet)
                .setGone(R.id.tv_org_type, isStreet)
                .setText(R.id.tv_org_type, orgType)
        }

    }

}
