package com.fentaro.jxb.view

import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.jxb.entity.PartyOrgTreeBean
import com.google.gson.reflect.TypeToken

/**
 * 组织机构树接口响应类型
 */
class PartyOrgTreeResponseType : TypeToken<BaseResponseEntity<List<PartyOrgTreeBean>>>()
