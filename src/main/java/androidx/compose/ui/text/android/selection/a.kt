/*
 * Wraps an a0 implementation and forwards every interface call to the object held in delegate,
 * returning its result unchanged. No override adds logic of its own. Each one casts delegate to a0
 * at call time and calls the same member with the same arguments. The target can be set by a
 * constructor or later through the public field, and it must be an a0 before any override runs.
 */
package androidx.compose.ui.text.android.selection

import android.content.Context
import com.draratix.android.sdk.activity.l0
import com.draratix.android.sdk.activity.n0
import com.draratix.android.sdk.analytics.i
import com.draratix.android.sdk.api.data.r
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.bus.e
import com.draratix.android.sdk.consent.ConsentStatus
import com.draratix.android.sdk.core.a0
import com.draratix.android.sdk.core.z
import com.draratix.android.sdk.initialization.c
import com.draratix.android.sdk.initialization.h
import com.draratix.android.sdk.model.d
import com.draratix.android.sdk.model.f
import com.draratix.android.sdk.network.j
import com.draratix.android.sdk.network.k
import com.draratix.android.sdk.preload.n
import com.draratix.android.sdk.preload.s
import com.draratix.android.sdk.preload.v
import com.draratix.android.sdk.preload.w
import com.draratix.android.sdk.presentation.l
import com.draratix.android.sdk.utility.g
import com.draratix.android.sdk.utility.m
import com.draratix.android.sdk.utility.o
import com.draratix.android.sdk.utility.y
import java.util.Locale
import kotlinx.coroutines.d0

/**
 * Forwards every call to the wrapped delegate.
 */
class a : a0 {
    /**
     * The field is public and mutable, so callers can swap the target after construction. It is
     * typed Any?, but every override casts it to a0, so a null here fails the first forwarded call
     * with NullPointerException and a non-a0 object fails it with ClassCastException.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves delegate null, so the field must be assigned before any override is called.
     */
    constructor() {
    }

    /**
     * Stores a reference to source; later changes to that object are seen through this wrapper.
     */
    constructor(source: a0) {
        this.delegate = source
    }

    /**
     * Builds a b over the whole charSequence by passing its length as the end index, so the
     * end-range check in b always passes for this call.
     */
    constructor(locale: Locale, charSequence: CharSequence) {
        delegate = androidx.compose.ui.text.android.selection.b(charSequence, charSequence.length, locale)
    }

    /**
     * The cast runs on every call rather than once at construction, so reassigning delegate takes
     * effect on the next forwarded call.
     */
    override fun A(): com.draratix.android.sdk.api.data.a {
        return (delegate as a0).A()
    }

    override fun B(): y {
        return (delegate as a0).B()
    }

    override fun C(): c {
        return (delegate as a0).C()
    }

    override fun D(): e {
        return (delegate as a0).D()
    }

    /**
     * Nullable arguments are passed through as given, and any null handling is left to the
     * delegate.
     */
    override fun E(activityResultListener: com.draratix.android.sdk.presentation.a?, data: r?): l0 {
        return (delegate as a0).E(activityResultListener, data)
    }

    override fun F(): s {
        return (delegate as a0).F()
    }

    override fun G(): d0 {
        return (delegate as a0).G()
    }

    override fun H(): v {
        return (delegate as a0).H()
    }

    override fun I(): o {
        return (delegate as a0).I()
    }

    override fun J(): com.draratix.android.sdk.consent.b {
        return (delegate as a0).J()
    }

    override fun K(): com.draratix.android.sdk.powersavemode.b {
        return (delegate as a0).K()
    }

    /**
     * The declared result is an a, so the delegate may hand back another forwarding wrapper of
     * this same type.
     */
    override fun L(
        applicationModule: com.draratix.android.sdk.core.a,
        ad: com.draratix.android.sdk.api.data.a,
        activityResultListener: com.draratix.android.sdk.presentation.a,
        identifier: String?,
        placementName: String,
        catalogFrameParams: String,
        flow: kotlinx.coroutines.flow.d0?,
        analytics: com.draratix.android.sdk.analytics.c?,
        adStateTracker: com.draratix.android.sdk.presentation.c
    ): a {
        // All nine arguments go through in declaration order. Swapping the two non-null String
        // values here, placementName and catalogFrameParams, would still compile but would pass
        // each value into the other's parameter.
        return (delegate as a0).L(
            applicationModule,
            ad,
            activityResultListener,
            identifier,
            placementName,
            catalogFrameParams,
            flow,
            analytics,
            adStateTracker
        )
    }

    override fun M(): i {
        return (delegate as a0).M()
    }

    override fun N(): com.draratix.android.sdk.placement.b {
        return (delegate as a0).N()
    }

    override fun O(): String {
        return (delegate as a0).O()
    }

    /**
     * requiredInformation is a List<*> and is passed on without checking, so its element types are
     * whatever the delegate expects.
     */
    override fun P(
        activityResultListener: com.draratix.android.sdk.presentation.a?,
        imageCacheManager: g,
        platformData: d,
        preloadedVastData: f,
        data: r?,
        requiredInformation: List<*>
    ): n0 {
        // Six arguments are forwarded in declaration order, and the result comes straight from the
        // delegate.
        return (delegate as a0).P(
            activityResultListener,
            imageCacheManager,
            platformData,
            preloadedVastData,
            data,
            requiredInformation
        )
    }

    override fun Q(): String {
        return (delegate as a0).Q()
    }

    override fun R(): com.draratix.android.sdk.presentation.c {
        return (delegate as a0).R()
    }

    override fun S(): String {
        return (delegate as a0).S()
    }

    override fun T(): h {
        return (delegate as a0).T()
    }

    override fun a(): n {
        return (delegate as a0).a()
    }

    override fun b(): com.draratix.android.sdk.om.i {
        return (delegate as a0).b()
    }

    override fun c(): g {
        return (delegate as a0).c()
    }

    override fun d(): com.draratix.android.sdk.analytics.c {
        return (delegate as a0).d()
    }

    override fun e(): j {
        return (delegate as a0).e()
    }

    override fun g(): com.draratix.android.sdk.tracking.f {
        return (delegate as a0).g()
    }

    override fun getPlacementName(): String {
        return (delegate as a0).getPlacementName()
    }

    override fun h(): String {
        return (delegate as a0).h()
    }

    override fun i(): m {
        return (delegate as a0).i()
    }

    /**
     * Returns the delegate's Context unchanged, since this wrapper holds no Context of its own.
     */
    override fun j(): Context {
        return (delegate as a0).j()
    }

    override fun k(): com.draratix.android.sdk.core.js.a {
        return (delegate as a0).k()
    }

    override fun l(): k {
        return (delegate as a0).l()
    }

    override fun m(): com.draratix.android.sdk.presentation.a {
        return (delegate as a0).m()
    }

    override fun n(): z {
        return (delegate as a0).n()
    }

    override fun o(): kotlinx.coroutines.flow.d0 {
        return (delegate as a0).o()
    }

    override fun p(): d {
        return (delegate as a0).p()
    }

    override fun q(): com.draratix.android.sdk.analytics.f {
        return (delegate as a0).q()
    }

    override fun r(): ThreadAssert {
        return (delegate as a0).r()
    }

    override fun s(): com.draratix.android.sdk.preferences.c {
        return (delegate as a0).s()
    }

    override fun t(): f {
        return (delegate as a0).t()
    }

    override fun u(): l {
        return (delegate as a0).u()
    }

    override fun v(): com.draratix.android.sdk.tracking.a {
        return (delegate as a0).v()
    }

    override fun w(): w {
        return (delegate as a0).w()
    }

    override fun x(): ConsentStatus {
        return (delegate as a0).x()
    }

    /**
     * This is the only forwarded call here that returns nothing. The value, possibly null, is
     * handed to the delegate, and any state it changes lives there.
     */
    override fun y(value: com.draratix.android.sdk.om.i?) {
        (delegate as a0).y(value)
    }

}
