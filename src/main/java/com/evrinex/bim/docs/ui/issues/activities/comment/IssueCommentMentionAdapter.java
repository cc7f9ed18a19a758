/*
 * Feeds a list of User entries into a RecyclerView popup for picking a mention. Each entry gets
 * one of two row layouts: entries with a type become selectable rows, and entries whose type is
 * null become title rows. onBindViewHolder fills the name, shows an avatar only for USER entries,
 * and sends taps on selectable rows to the OnMentionSelectedListener given to the constructor. The
 * list is kept by reference rather than copied, so changes made by its owner show up on the next
 * bind.
 */
package com.evrinex.bim.docs.ui.issues.activities.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.issue.model.UserType;
import app.issue.model.User;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import utils.UserNameFormatter;
import v5.ViewUtils2;

/**
 * Adapter for the mentions popup.
 */
public class IssueCommentMentionAdapter extends RecyclerView.Adapter<IssueCommentMentionAdapter.MentionViewHolder> {

    /**
     * Listener for receiving click events.
     */
    private OnMentionSelectedListener listener;

    /**
     * The items to be visible.
     */
    private List<User> items = new ArrayList<>();

    /**
     * View holder for the mentions popup items.
     */
    static class MentionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both row layouts build this same holder. Binding happens once per created view, so the
         * fields are set before any onBindViewHolder call uses them.
         */
        public MentionViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The whole item container.
         */
        @BindView(R.ResourceIds.item_container)
        View itemContainer;

        /**
         * The avatar fields are nullable because title rows are bound through this same holder,
         * and their avatar fields may stay null.
         */
        @Nullable
        @BindView(R.ResourceIds.profile_image_container)
        View profileImageContainer;

        @Nullable
        @BindView(R.ResourceIds.profile_image)
        ImageView profileImage;

        @Nullable
        @BindView(R.ResourceIds.profile_image_default)
        ImageView profileImageDefault;

        /**
         * The name of the item.
         */
        @BindView(R.ResourceIds.user_name)
        TextView userName;
    }

    /**
     * Constructor.
     *
     * @param items    The items to show.
     * @param listener Callback for selected user.
     */
    public IssueCommentMentionAdapter(List<User> items, OnMentionSelectedListener listener) {
        // The given list replaces the empty default. A null list would make getItemCount throw.
        this.items = items;
        this.listener = listener;
    }

    /**
     * Called from the row's click lambda with the User captured when the row was bound.
     */
    private void onMentionClicked(User mention, View view) {
        listener.onMentionSelected(mention);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Type 1 selects the title layout and type 0 the selectable row. For example, a User whose
     * getType() is null yields 1, and any non-null type yields 0. onCreateViewHolder and
     * onBindViewHolder both depend on these two values.
     */
    @Override
    public int getItemViewType(int position) {
        // items without a type are shown as titles
        return items.get(position).getType() == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final MentionViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final User mention = items.get(position);

        // set the click listeners for just the active elements
        if (getItemViewType(position) == 0) {
            // Only selectable rows get a click listener, so title rows never reach the listener.
            // The lambda captures this position's User, so every bind replaces the listener with
            // one for the current entry.
            holder.itemContainer.setOnClickListener(view -> onMentionClicked(mention, view));
        }

        holder.userName.setText(mention.getDisplayName(context.getResources()));

        final View avatarContainer = holder.profileImageContainer;

        // Only USER entries show an avatar. loadAvatar receives both image views and a small
        // default drawable. Other types hide the container, so a reused row does not keep an
        // avatar from an earlier entry.
        if (mention.getType() == UserType.USER) {
            ViewUtils2.show(avatarContainer);
            UserNameFormatter.loadAvatar(context, mention.getAvatarUrl(),
                    holder.profileImage, holder.profileImageDefault, R.drawable.ic_avatar_small);
        } else {
            ViewUtils2.hide(avatarContainer);
        }
    }

    @Override
    public MentionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view;
        final MentionViewHolder holder;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The cases mirror getItemViewType: 0 inflates the selectable row and 1 the title row.
        // Inflating with attachToRoot false leaves attaching the view to RecyclerView.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.rfi_comment_mention_popup_item, parent, false);
                holder = new MentionViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.issue_comment_mention_popup_title_item, parent, false);
                holder = new MentionViewHolder(view);
                break;
            default:
                Logger.e("Unsupported item type");
                holder = null;
        }
        return holder;
    }

    /**
     * Callback to notify listeners of specific events.
     */
    public interface OnMentionSelectedListener {

        /**
         * Called when an mention is selected.
         *
         * @param mention The mention being selected.
         */
        void onMentionSelected(User mention);

    }

}
