/*
 * Shows a two-level list of subject groups: each outer row shows a group's name above a
 * three-column grid of its children, fed by a nested child adapter. A click on a child button goes
 * to the child adapter's item click listener, which the outer row's setData installs. That handler
 * looks up the outer group and the clicked child and passes both to the
 * OnSubjectGroupClickListener set on this adapter. The listener is read at click time, so it may
 * be set before or after rows are bound.
 */
package cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.eldatia.liantigou.fsengineer.R;
import cn.net.eldatia.liantigou.fsengineer.model.SubjectGroupBean;

import com.allen.library.SuperButton;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SubjectGroupAdapter extends RecyclerArrayAdapter<SubjectGroupBean> {
    public SubjectGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<SubjectGroupBean> {
        /**
         * Made once per row holder and reused on every rebind; setData empties and refills it.
         */
        private SubjectGroupChildAdapter adapter;

        @BindView(R.id.tv_profession)
        TextView tvProfession;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_subject_group);
            ButterKnife.bind(this, itemView);
            // Three child buttons per grid row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter = new SubjectGroupChildAdapter(getContext());
        }

        @Override
        public void setData(SubjectGroupBean data) {
            tvProfession.setText(data.name);
            recyclerView.setAdapter(adapter);
            // Clearing before addAll keeps a recycled row from showing the previous group's
            // children alongside the new ones.
            adapter.clear();
            adapter.addAll(data.child);
            // Replaced on every bind. The row's data position is read when the click happens, so
            // the group looked up is the one the row shows then; position is the clicked child's
            // index in that group's child list.
            adapter.setOnItemClickListener(position -> {
                if (onSubjectGroupClickListener != null) {
                    onSubjectGroupClickListener.onSubjectGroupClick(getItem(getDataPosition()), getItem(getDataPosition()).child.get(position));
                }
            });
        }
    }

    public interface OnSubjectGroupClickListener {
        public void onSubjectGroupClick(SubjectGroupBean parent, SubjectGroupBean.ChildBean child);
    }

    /**
     * Stays null until set; clicks are then dropped by the null check in the child click handler.
     */
    private OnSubjectGroupClickListener onSubjectGroupClickListener;

    public void setOnSubjectGroupClickListener(OnSubjectGroupClickListener onSubjectGroupClickListener) {
        this.onSubjectGroupClickListener = onSubjectGroupClickListener;
    }

    public static class SubjectGroupChildAdapter extends RecyclerArrayAdapter<SubjectGroupBean.ChildBean> {
        public SubjectGroupChildAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        class ViewHolder extends BaseViewHolder<SubjectGroupBean.ChildBean> {
            @BindView(R.id.btn_subject_group)
            SuperButton btnSubjectGroup;

            public ViewHolder(ViewGroup parent) {
                super(parent, R.layout.item_subject_group_child);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void setData(SubjectGroupBean.ChildBean data) {
                btnSubjectGroup.setText(data.name);
                btnSubjectGroup.setOnClickListener(view -> {
                    // Clicks reach the listener that ViewHolder.setData installs on
                    // this child adapter, carrying the child's data position.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(getDataPosition());
                    }
                });
            }
        }
    }
}
