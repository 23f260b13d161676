// Stand-in for the app's backend, which cannot be had: how the stub server's records are shown to
// the app, field by field as the app's Gson beans read them (jxb/entity/UserInfo.kt,
// DepartBean.kt, AuthBean.kt/Menu.kt/Meta.kt/ActionAuth.kt, ImGroupBean.kt). Shared by all route
// modules.
package stubserver

object Views {

    /** A department as `DepartBean` (flat: `children` null, `isLeaf` computed). */
    fun depart(state: State, d: DepartRec): Map<String, Any?> = linkedMapOf(
        "id" to d.id,
        "orgCode" to d.orgCode,
        "departName" to d.departName,
        "children" to null,
        "isLeaf" to state.children(d).isEmpty(),
        "orgCategory" to if (d.parentId == null) "1" else "2",
        "orgCusType" to d.orgCusType,
        "orgType" to if (d.parentId == null) "1" else "2",
        "sgOrgCodes" to null,
        "businessCode" to d.businessCode,
        "parentId" to d.parentId,
        "parentOrgCode" to state.departById(d.parentId)?.orgCode,
    )

    /** The departments a user belongs to, in the order of the data file. */
    fun departsOf(state: State, user: UserRec): List<Map<String, Any?>> =
        user.departs.mapNotNull { state.departByOrgCode(it.orgCode) }.map { depart(state, it) }

    /** A user as `UserInfo`; `orgCode`/`orgCodeTxt` are the session's current department. */
    fun userInfo(state: State, user: UserRec, currentOrgCode: String?): Map<String, Any?> {
        val current = state.departByOrgCode(currentOrgCode)
        return linkedMapOf(
            "id" to user.id,
            "username" to user.username,
            "realname" to user.realname,
            "avatar" to user.avatar,
            "birthday" to user.birthday,
            "sex" to user.sex,
            "email" to user.email,
            "phone" to user.phone,
            "telephone" to null,
            "workNo" to user.workNo,
            "post" to user.post,
            "status" to user.status,
            "userIdentity" to user.userIdentity,
            "userBusIdentity" to null,
            "orgCode" to current?.orgCode,
            "orgCodeTxt" to current?.departName,
            "departIds" to user.departs.mapNotNull { state.departByOrgCode(it.orgCode)?.id }.joinToString(","),
            "address" to null,
            "clientId" to null,
            "homePath" to null,
            "wxId" to null,
        )
    }

    /**
     * What GET_USER_INFO and SELECT_DEPART answer: the user's fields at the top level (read as
     * `UserInfo`) together with `token`, `userInfo` and `departs` (read as `LoginResultBean`, as
     * CurrentUserHelper.getUserInfo does), so either reading finds them.
     */
    fun userInfoWithDeparts(state: State, session: Session): Map<String, Any?> {
        val user = state.userById(session.userId) ?: throw Fail("用户不存在")
        val info = userInfo(state, user, session.orgCode)
        val out = LinkedHashMap<String, Any?>(info)
        out["departs"] = departsOf(state, user)
        out["userInfo"] = info
        out["token"] = session.token
        return out
    }

    private fun meta(title: String, componentName: String, hide: Boolean): Map<String, Any?> = linkedMapOf(
        "title" to title,
        "componentName" to componentName,
        "hideMenu" to hide,
        "internalOrExternal" to false,
        "keepAlive" to false,
    )

    private fun menu(id: String, name: String, component: String, path: String, meta: Map<String, Any?>,
                     children: List<Map<String, Any?>>?): Map<String, Any?> = linkedMapOf(
        "id" to id,
        "name" to name,
        "component" to component,
        "path" to path,
        "redirect" to null,
        "route" to "1",
        "meta" to meta,
        "children" to children,
    )

    /**
     * The permissions of the session's current department as `AuthBean`: a menu `name:"app"`
     * whose children are the menus the roles grant; a menu `component:"layouts/UserGroup"` whose
     * first child's `component` is the identity there (no child when there is none); `auth`
     * = the roles' actions.
     */
    fun permissions(state: State, session: Session): Map<String, Any?> {
        val membership = state.currentMembership(session)
        val roles = membership?.roles.orEmpty().mapNotNull { state.data.roles[it] }
        val granted = roles.flatMap { it.menus }.toSet()
        val appChildren = state.data.menus.filter { it.component in granted }.map { m ->
            menu("menu-${m.name}", m.name, m.component, "/${m.component}", meta(m.title, m.name, false), null)
        }
        val identity = membership?.identity?.takeIf { it.isNotBlank() }
        val identityChildren = identity?.let { id ->
            val name = id.substringAfterLast('/')
            listOf(menu("menu-$name", name, id, "/userGroup/$name",
                meta(state.data.identities[id] ?: name, name, true), null))
        } ?: emptyList()
        val actions = roles.flatMap { it.actions }.distinct()
        return linkedMapOf(
            "menu" to listOf(
                menu("menu-app", "app", "layouts/RouteView", "/app", meta("移动端", "RouteView", true), appChildren),
                menu("menu-userGroup", "userGroup", "layouts/UserGroup", "/userGroup",
                    meta("用户身份", "UserGroup", true), identityChildren),
            ),
            "auth" to actions.map { a ->
                linkedMapOf("action" to a, "describe" to (state.data.actions[a] ?: a), "status" to "1", "type" to "1")
            },
            "sysSafeMode" to false,
        )
    }

    fun imGroup(g: ImGroupRec): Map<String, Any?> = linkedMapOf(
        "id" to g.id,
        "name" to g.name,
        "category" to g.category,
        "dissolution" to g.dissolution,
        "groupTime" to g.groupTime,
        "sculpture" to g.sculpture,
        "sort" to g.sort,
        "speakState" to g.speakState,
        "sysOrgCode" to g.sysOrgCode,
    )
}
