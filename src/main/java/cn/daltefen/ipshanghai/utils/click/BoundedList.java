/*
 * Keeps the most recent items up to a size limit and drops the oldest on overflow. ClickFilter
 * uses it to cap how many click records it remembers.
 */
package cn.daltefen.ipshanghai.utils.click;

import java.util.ArrayList;
import java.util.LinkedList;

class BoundedList<E> {
    private LinkedList<E> items = new LinkedList<>();
    private int maxSize;

    public BoundedList(int maxSize) {
        this.maxSize = maxSize;
    }

    public E get(int index){
        return items.get(index);
    }
    public ArrayList<E> toList(){
        ArrayList<E> list = new ArrayList<>();
        list.addAll(items);
        return list;
    }

    public E getFirst() {
        return items.getFirst();
    }

    public E getLast() {
        return items.getLast();
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Each add evicts at most one item, so lowering maxSize below the current size trims nothing
     * until later adds. With maxSize 20, the 21st add drops the first item.
     */
    public void add(E item) {
        if (items.size() >= maxSize) {
            items.poll(); // 移除前端元素
        }
        items.offer(item); // 添加至尾部
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
    public int size() {
        return items.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            sb.append(items.get(i));
            sb.append(" ");
        }
        return sb.toString();
    }
}
