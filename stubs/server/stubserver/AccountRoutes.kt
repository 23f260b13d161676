// Stand-in for the app's backend, which cannot be had: the account routes of the stub server —
// login, user info, department switch, permissions, profile edit, SMS code and password reset,
// uploads (and serving them back), IM credentials, latest APK, visit record, dictionaries,
// street/community lists and joined IM groups. Paths are the app's UrlManager constants below
// BASE_URL_WRAPPER (".../gw-jxb").
package stubserver

import java.net.URLConnection
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object AccountRoutes {

    /** How long an SMS code stays valid. */
    const val SMS_CODE_TTL_MS = 5 * 60 * 1000L

    /** How long IM credentials are valid. */
    const val IM_TOKEN_TTL_MS = 7 * 24 * 3600 * 1000L

    private val PHONE = Regex("^1\\d{10}$")

    fun install(server: StubServer) {
        val state = server.state

        // LOGIN — account (user name or phone) + password → new token; the first department
        // becomes the current one. Reply: LoginResultBean {token, userInfo, departs}.
        server.on("/app/login", POST, GET, public = true) { req ->
            val account = req.firstParam("username", "account", "userName", "phone", "mobile")
                ?: throw Fail("请输入账号")
            val password = req.param("password")?.takeIf { it.isNotEmpty() } ?: throw Fail("请输入密码")
            val user = state.userByAccount(account)
            if (user == null || user.password != password) throw Fail("用户名或密码错误")
            if (user.status != 1) throw Fail("该用户已冻结")
            val session = Session(state.newToken(), user.id, user.departs.firstOrNull()?.orgCode)
            state.sessions[session.token] = session
            val departs = Views.departsOf(state, user)
            Json.ok(linkedMapOf(
                "token" to session.token,
                "userInfo" to Views.userInfo(state, user, session.orgCode),
                "departs" to departs,
                "multi_depart" to when (departs.size) { 0 -> 0; 1 -> 1; else -> 2 },
            ), "登录成功")
        }

        // GET_USER_INFO — the token's user with its departments (see Views.userInfoWithDeparts).
        server.on("/app/user/getUserInfo", GET, POST) { req ->
            Json.ok(Views.userInfoWithDeparts(state, req.session!!))
        }

        // SELECT_DEPART — orgCode must be one of the user's departments; it becomes current.
        server.on("/app/selectDepart", GET, POST, PUT) { req ->
            val session = req.session!!
            val orgCode = req.nonBlank("orgCode") ?: throw Fail("orgCode不能为空")
            val user = state.userById(session.userId)!!
            if (user.departs.none { it.orgCode == orgCode } || state.departByOrgCode(orgCode) == null) {
                throw Fail("当前用户不属于该部门，无法切换")
            }
            session.orgCode = orgCode
            Json.ok(Views.userInfoWithDeparts(state, session), "切换成功")
        }

        // LIST_PERMISSION — menus, identity and actions of the current department (AuthBean).
        server.on("/sys/permission/getUserPermissionByToken", GET, POST) { req ->
            Json.ok(Views.permissions(state, req.session!!), "查询成功")
        }

        // EDIT_USER_INFO — declared PUT, sent as POST from the activity: {realname, avatar?, sex?}.
        server.on("/app/account", PUT, POST) { req ->
            val user = state.userById(req.session!!.userId)!!
            val realname = req.nonBlank("realname")?.trim() ?: throw Fail("姓名不能为空")
            val sexText = req.nonBlank("sex")
            val sex = sexText?.let { s ->
                s.trim().toDoubleOrNull()?.toInt()?.takeIf { it == 1 || it == 2 }
                    ?: throw Fail("性别只能是1（男）或2（女）")
            }
            user.realname = realname
            if (sex != null) user.sex = sex
            if (req.param("avatar") != null) user.avatar = req.param("avatar")?.takeIf { it.isNotBlank() }
            Json.ok(Views.userInfo(state, user, req.session!!.orgCode), "修改成功")
        }

        // GET_RESET_PASSWORD_CODE — {mobile}: a new 6-digit code for a registered phone, valid
        // 5 minutes. No SMS can be sent: tests read it with StubServer.lastSmsCode(phone).
        server.on("/app/sms/reset-password", POST, GET, public = true) { req ->
            val phone = req.firstParam("mobile", "phone", "telephone")?.trim() ?: throw Fail("请输入手机号")
            if (!PHONE.matches(phone)) throw Fail("手机号格式不正确")
            state.userByPhone(phone) ?: throw Fail("该手机号未注册")
            val code = state.newSmsCode()
            state.smsCodes[phone] = SmsCode(phone, code, System.currentTimeMillis())
            if (server.verbose) println("[stub-server] SMS to $phone: 验证码 $code（5分钟内有效）")
            Json.ok(null, "验证码已发送")
        }

        // RESET_PASSWORD — declared PUT, sent as POST: {telephone, password, code}. The code is
        // used up on success.
        server.on("/app/account/resetPassword", PUT, POST, public = true) { req ->
            val phone = req.firstParam("telephone", "mobile", "phone")?.trim() ?: throw Fail("请输入手机号")
            val password = req.param("password")?.takeIf { it.isNotEmpty() } ?: throw Fail("请输入新密码")
            val code = req.nonBlank("code")?.trim() ?: throw Fail("请输入验证码")
            val user = state.userByPhone(phone) ?: throw Fail("该手机号未注册")
            val sms = state.smsCodes[phone] ?: throw Fail("请先获取验证码")
            if (System.currentTimeMillis() - sms.issuedAt > SMS_CODE_TTL_MS) {
                state.smsCodes.remove(phone)
                throw Fail("验证码已过期，请重新获取")
            }
            if (sms.code != code) throw Fail("验证码错误")
            if (password.length < 6) throw Fail("密码长度不能少于6位")
            user.password = password
            state.smsCodes.remove(phone)
            Json.ok(null, "密码重置成功")
        }

        // UPLOAD_FILES (parts "files") and UPLOAD_FILE (part "file"): multipart, field biz. Each
        // file is kept in memory; result = its URL (several: comma-joined), served by /files/{name}.
        val upload: (Req) -> Reply = { req ->
            val files = req.parts.filter { it.fileName != null && (it.name == "files" || it.name == "file") }
            if (files.isEmpty()) throw Fail("请选择要上传的文件")
            val day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
            val urls = files.map { part ->
                val original = part.fileName!!.substringAfterLast('/').substringAfterLast('\\')
                val ext = original.substringAfterLast('.', "").filter { it.isLetterOrDigit() }.take(10)
                val name = day + "_" + state.randomHex(16) + (if (ext.isNotEmpty()) ".$ext" else "")
                val type = part.contentType?.takeUnless {
                    it.startsWith("multipart/", true) || it.startsWith("application/octet-stream", true)
                } ?: URLConnection.guessContentTypeFromName(original) ?: "application/octet-stream"
                state.files[name] = StoredFile(name, original, type, part.bytes, req.session?.userId)
                req.hostUrl + "/files/" + name
            }
            Json.ok(urls.joinToString(","), "上传成功！")
        }
        server.on("/sys/common/uploads", POST, handler = upload)
        server.on("/sys/common/upload", POST, handler = upload)

        // Uploaded files, served back without a token (image loaders send none).
        server.onRoot("/files/{name}", GET, public = true) { req ->
            val file = state.files[req.pathParams["name"]]
                ?: return@onRoot Json.error(404, "文件不存在")
            Reply(200, file.contentType, file.bytes, mapOf("Cache-Control" to "max-age=86400"))
        }

        // LOGIN_IM — query userId (must be the token's user), platform; new IM credentials.
        server.on("/app/open-im/login", POST, GET) { req ->
            val user = state.userById(req.session!!.userId)!!
            val userId = req.nonBlank("userId")
            if (userId != null && userId != user.id) throw Fail("只能获取当前用户的IM凭证")
            val platform = req.nonBlank("platform") ?: "2"
            if (platform.toIntOrNull() == null) throw Fail("platform不正确")
            val credential = ImCredential(user.id, state.newToken(), System.currentTimeMillis() + IM_TOKEN_TTL_MS)
            state.imCredentials[user.id] = credential
            Json.ok(linkedMapOf(
                "userID" to credential.userId,
                "token" to credential.token,
                "expiredTime" to credential.expiredTime,
            ))
        }

        // GET_APK_LATEST — the APK record of the data file (versionCode 2013 = no forced update).
        server.on("/app/apk/latest", GET) { _ ->
            val apk = state.data.apk ?: return@on Json.ok(null, "暂无版本信息")
            Json.ok(linkedMapOf(
                "versionCode" to apk.versionCode,
                "versionName" to apk.versionName,
                "url" to apk.url,
                "content" to apk.content,
            ))
        }

        // POST_VISIT — declared POST, sent as GET from the activity: one visit record per user
        // and day (count of reports), for the visit statistics.
        server.on("/app/visit", GET, POST) { req ->
            val session = req.session!!
            val today = LocalDate.now()
            val visit = state.visits.find { it.userId == session.userId && it.date == today }
                ?: Visit(session.userId, session.orgCode, today, 0, LocalDateTime.now()).also { state.visits += it }
            visit.count++
            visit.orgCode = session.orgCode
            visit.lastTime = LocalDateTime.now()
            Json.ok(linkedMapOf("date" to today.toString(), "count" to visit.count), "访问已记录")
        }

        // LIST_DICT_ITEM_BY_CODE — ?code=...; an unknown code gives an empty list.
        server.on("/sys/api/queryDictItemsByCode", GET) { req ->
            val code = req.nonBlank("code") ?: throw Fail("字典code不能为空")
            Json.ok(state.dictItems(code).map { linkedMapOf("text" to it.text, "value" to it.value) })
        }

        // LIST_STREET_DEPART / LIST_COMMUNITY_DEPART — ?types=2|4 (comma list allowed),
        // departName contains, optional pid (parent depart id) or parentOrgCode.
        server.on("/sys/sysDepart/queryList", GET) { req ->
            val types = req.nonBlank("types")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()
            val name = req.nonBlank("departName")?.trim()
            val pid = req.nonBlank("pid") ?: req.nonBlank("parentId")
            val parentOrgCode = req.nonBlank("parentOrgCode")
            val list = state.departs
                .filter { types == null || it.orgCusType in types }
                .filter { name == null || it.departName.contains(name) }
                .filter { pid == null || it.parentId == pid }
                .filter { parentOrgCode == null || state.departById(it.parentId)?.orgCode == parentOrgCode }
                .sortedBy { it.orgCode }
                .map { Views.depart(state, it) }
            Json.ok(list)
        }

        // LIST_IM_GROUP — groups the token's user joined and that are not dissolved; pinned
        // first, then newest.
        server.on("/app/secretaryOnline/groupManagement/queryJoin", GET) { req ->
            val userId = req.session!!.userId
            val list = state.imGroups
                .filter { userId in it.members && it.dissolution != "1" }
                .sortedWith(compareByDescending<ImGroupRec> { it.sort == "1" }.thenByDescending { it.groupTime ?: "" })
                .map { Views.imGroup(it) }
            Json.ok(list)
        }
    }
}
