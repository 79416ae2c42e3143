/*
 * Flattens a list of display groups into one indexed list for a list view. Each group with a
 * parentId contributes a null header slot followed by its children, and a group without one
 * contributes only its children. setData builds the flat list and then the map from each null
 * position to its group, so the two are always rebuilt together. getItemViewType, getViewForType
 * and updateViewForPosition then drive per-position rendering from that list. Selection is only
 * forwarded to a listener that is set separately.
 */
package elreno.module.brand.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.sportinginnovations.elreno.fan360.organization.RelatedOrg;
import com.sportinginnovations.elreno.fan360.organization.RelatedOrgListDisplayGroup;

import java.util.ArrayList;
import java.util.List;

import elreno.java8.ElrenoCollectors;
import elreno.java8.ElrenoIntStream;
import elreno.java8.ElrenoStream;

public final class RelatedOrgGroupAdapterHelper {
    public static final int HEADER_TYPE = 0;
    public static final int ROW_TYPE = 1;

    private List<RelatedOrgListDisplayGroup> mValues;
    private List<RelatedOrg> mFlatList;
    private SparseArray<RelatedOrgListDisplayGroup> mHeaderIndexMap;
    private RelatedOrgSelectedListener mRelatedOrgSelectedListener;

    public RelatedOrgGroupAdapterHelper(final List<RelatedOrgListDisplayGroup> relatedOrgList) {
        setData(relatedOrgList);
    }

    /**
     * Copies the children so the null inserted at index 0 leaves the group's own list untouched; a
     * group with a parentId and 3 children yields [null, c1, c2, c3].
     */
    private List<RelatedOrg> convertToTeamList(final RelatedOrgListDisplayGroup relatedOrgListDisplayGroup) {
        List<RelatedOrg> returnList = new ArrayList<>(relatedOrgListDisplayGroup.getChildren());
        if (relatedOrgListDisplayGroup.parentId != null) {
            returnList.add(0, null);
        }
        return returnList;
    }

    /**
     * Returns null for any position that is not a header slot, since only null entries get a
     * mapping.
     */
    public RelatedOrgListDisplayGroup getHeader(int position) {
        return mHeaderIndexMap.get(position);
    }

    public int getCount() {
        return mFlatList.size();
    }

    public RelatedOrg getItem(final int position) {
        return mFlatList.get(position);
    }

    /**
     * A null entry is the header marker inserted by convertToTeamList.
     */
    public int getItemViewType(final int position) {
        if (getItem(position) == null) {
            return HEADER_TYPE;
        }

        return ROW_TYPE;
    }

    /**
     * Reuses convertView only when it is already the matching row class, and otherwise builds a
     * new one; an unknown type gets a bare View.
     */
    public View getViewForType(final Context context, int itemViewType, View convertView) {
        if (itemViewType == ROW_TYPE) {
            return convertView != null && convertView instanceof RelatedOrgRowView ? (RelatedOrgRowView) convertView : new RelatedOrgRowView(context);
        } else if (itemViewType == HEADER_TYPE) {
            return convertView != null && convertView instanceof RelatedOrgHeaderRow ? (RelatedOrgHeaderRow) convertView : new RelatedOrgHeaderRow(context);
        }

        return new View(context);
    }

    public void updateViewForPosition(View view, int position) {
        if (view instanceof RelatedOrgRowView) {
            ((RelatedOrgRowView) view).update(getItem(position));
        } else if (view instanceof RelatedOrgHeaderRow) {
            // The header text falls back to parentName when orgListHeader is null or empty.
            RelatedOrgListDisplayGroup section = getHeader(position);
            ((RelatedOrgHeaderRow) view).update(TextUtils.isEmpty(section.orgListHeader) ? section.parentName : section.orgListHeader);
        }
    }

    /**
     * Forwards the index to the listener given to setRelatedOrgSelectedListener, which has to be
     * set first.
     */
    public void setSelectedItem(int activeIndex) {
        mRelatedOrgSelectedListener.onRelatedOrgSelected(activeIndex);
    }

    public void setRelatedOrgSelectedListener(final RelatedOrgSelectedListener relatedOrgSelectedListener) {
        mRelatedOrgSelectedListener = relatedOrgSelectedListener;
    }

    /**
     * Matches by equals and returns -1 when the item is absent; passing null finds the first
     * header slot.
     */
    public int indexOf(final RelatedOrg relatedOrg) {
        return mFlatList.indexOf(relatedOrg);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later clear empties that list as
     * well.
     */
    public void setData(final List<RelatedOrgListDisplayGroup> relatedOrgList) {
        mValues = relatedOrgList;

        // flatten out our list, will be used for individual getView calls by index
        mFlatList = ElrenoStream.of(relatedOrgList)
                .map(this::convertToTeamList)
                .flatMap(ElrenoStream::of)
                .collect(ElrenoCollectors.toList());

        initializeHeaderIndexMapping();
    }

    private void initializeHeaderIndexMapping() {
        mHeaderIndexMap = new SparseArray<>();
        final List<RelatedOrgListDisplayGroup> headerGroups = new ArrayList<>();
        // Header groups are collected in the same order setData flattened them, so the n-th header
        // group lines up with the n-th null.
        for (RelatedOrgListDisplayGroup group : mValues) {
            if (group.parentId != null) {
                headerGroups.add(group);
            }
        }
        // The n-th null found maps to the n-th group that has a parentId, using the header count so
        // far as the index. For example, groups A(parent, 2 children) and B(parent, 1 child) flatten to
        // [null, a1, a2, null, b1], giving 0→A and 3→B.
        ElrenoIntStream.range(0, mFlatList.size())
                .filter(index -> mFlatList.get(index) == null)
                .boxed()
                .forEach(index -> mHeaderIndexMap.put(index, headerGroups.get(mHeaderIndexMap.size())));
    }

    public void clear() {
        mValues.clear();
        mFlatList.clear();
        mHeaderIndexMap.clear();
    }
}
