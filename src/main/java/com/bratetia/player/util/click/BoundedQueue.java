/*
 * A fixed-size first-in, first-out buffer backed by a LinkedList. When the buffer is full, add
 * removes the head before appending at the tail, so the newest elements are kept and first()
 * returns the oldest one still held.
 */
package com.bratetia.player.util.click;

import java.util.ArrayList;
import java.util.LinkedList;

class BoundedQueue<E> {

  private LinkedList<E> items = new LinkedList<>();

  private int capacity;

  public BoundedQueue(int capacity) {
    this.capacity = capacity;
  }

  public E get(int position) {
    return items.get(position);
  }

  public ArrayList<E> toList() {
    ArrayList<E> list = new ArrayList<>();
    list.addAll(items);
    return list;
  }

  /**
   * first and last throw NoSuchElementException on an empty queue, as LinkedList does.
   */
  public E first() {
    return items.getFirst();
  }

  public E last() {
    return items.getLast();
  }

  public int getCapacity() {
    return capacity;
  }

  // Drops the oldest element once the capacity is reached.
  public void add(E e) {
    // Example: with capacity 3 holding a, b, c, adding d polls a and leaves b, c, d. setCapacity
    // does not drop elements already held.
    if (items.size() >= capacity) {
      items.poll();
    }
    items.offer(e);
  }

  public void setCapacity(int capacity) {
    this.capacity = capacity;
  }

  public int size() {
    return items.size();
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < items.size(); i++) {
      s.append(items.get(i));
      s.append(" ");
    }
    return s.toString();
  }
}
