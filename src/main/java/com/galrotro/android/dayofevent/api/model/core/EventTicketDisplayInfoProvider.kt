package com.galrotro.android.dayofevent.api.model.core

/**
 * The display info of an event, as the event tickets response and the My Tickets pointer give it.
 * The layout is the first known one of [layouts]; its style gives the images and colours.
 */
interface EventTicketDisplayInfoProvider {
    val layouts: EventTicketLayout?
    val layoutStyles: EventTicketLayoutStyles?
    val title: TitleMetadata?
    val shortTitle: TitleMetadata?
    val meta: List<MetaItem>?

    val layout: EventTicketDisplayInfoLayout
        get() = layouts?.primary ?: EventTicketDisplayInfoLayout.NO_IMAGE

    val images: Images
        get() = when (layout) {
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> layoutStyles?.layeredImage?.getImages()
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> layoutStyles?.performerImage?.images
            EventTicketDisplayInfoLayout.TWO_LOGO -> layoutStyles?.twoLogo?.images
            EventTicketDisplayInfoLayout.NO_IMAGE -> layoutStyles?.noImage?.images
            EventTicketDisplayInfoLayout.UNKNOWN -> null
        } ?: Images()

    val colors: Colors
        get() = when (layout) {
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> layoutStyles?.layeredImage?.colors
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> layoutStyles?.performerImage?.colors
            EventTicketDisplayInfoLayout.TWO_LOGO -> layoutStyles?.twoLogo?.colors
            EventTicketDisplayInfoLayout.NO_IMAGE -> layoutStyles?.noImage?.colors
            EventTicketDisplayInfoLayout.UNKNOWN -> null
        } ?: Colors()
}
